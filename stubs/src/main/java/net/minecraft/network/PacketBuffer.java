// Stand-in for Minecraft's PacketBuffer; not the real host. Nothing is called on it.
package net.minecraft.network;

public class PacketBuffer {
}
