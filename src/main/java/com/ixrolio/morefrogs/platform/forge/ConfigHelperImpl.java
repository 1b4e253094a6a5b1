/*
 * Declares an empty class in the Forge platform package, with no members.
 */
package com.ixrolio.morefrogs.platform.forge;

public class ConfigHelperImpl {
}
