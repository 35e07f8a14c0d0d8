// Stand-in for Minecraft's FluidState: the fluid a block position holds.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public boolean m_192917_(Fluid other) {
        return fluid == other;
    }

    public boolean m_76178_() {
        return fluid == Fluids.f_76191_;
    }
}
