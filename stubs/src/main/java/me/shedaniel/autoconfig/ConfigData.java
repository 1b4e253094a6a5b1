// Stand-in for AutoConfig's ConfigData: marks a class whose public fields form a config.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
