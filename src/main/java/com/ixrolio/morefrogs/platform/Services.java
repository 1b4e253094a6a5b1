package com.ixrolio.morefrogs.platform;

import com.ixrolio.morefrogs.platform.services.IRegistryHelper;

/**
 * The running loader's helpers. Each loader's start sets REGISTRY before any MF* registry class
 * loads, since those classes register through it in their static fields.
 */
public class Services {
    public static IRegistryHelper REGISTRY;
}
