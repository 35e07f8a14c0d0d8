// Stand-in for Minecraft's EntityDataSerializers: the value kinds synched entity data uses.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
}
