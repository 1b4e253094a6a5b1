// Stand-in for FML's IConfigSpec: the description of a config file's contents (here only ModConfigSpec implements it).
package net.neoforged.fml.config;

public interface IConfigSpec {
}
