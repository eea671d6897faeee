// Stand-in for Fabric API: NORMAL lists a built-in pack for the player to turn on.
package net.fabricmc.fabric.api.resource.v1.pack;

public enum PackActivationType { NORMAL }
