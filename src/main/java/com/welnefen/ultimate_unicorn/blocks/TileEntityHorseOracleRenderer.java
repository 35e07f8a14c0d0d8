/*
 * Client-only renderer that draws a HorseOracleModel for each TileEntityMagicalHorseInventory with
 * the textureNormal texture. Each frame it turns the model to the block's facing and renders it
 * inside one func_227860_a_ / func_227865_b_ pair. The constructor reads the system calendar once
 * to set isChristmas, which only getMaterial uses.
 */
package com.welnefen.ultimate_unicorn.blocks;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Calendar;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ChestBlock;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.ChestType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TileEntityHorseOracleRenderer extends TileEntityRenderer<TileEntityMagicalHorseInventory> {
    private static final ResourceLocation textureChristmas = new ResourceLocation(
            "ultimate_unicorn_mod:textures/entity/oracle.png");
    private static final ResourceLocation textureNormal = new ResourceLocation(
            "ultimate_unicorn_mod:textures/entity/oracle.png");
    private HorseOracleModel modelOracle = new HorseOracleModel();
    /**
     * Set once at construction, so it does not change while this renderer instance lives, even
     * after the date passes the 26th.
     */
    private boolean isChristmas;


    public TileEntityHorseOracleRenderer(TileEntityRendererDispatcher tileEntityRendererDispatcherIn) {
        super(tileEntityRendererDispatcherIn);
        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH counts from 0, hence the + 1. For example, 25 December gives 11 + 1 = 12
        // and day 25, so isChristmas becomes true, while 27 December leaves it false.
        if (calendar.get(Calendar.MONTH) + 1 == 12 && calendar.get(Calendar.DAY_OF_MONTH) >= 24 && calendar.get(Calendar.DAY_OF_MONTH) <= 26) {
            this.isChristmas = true;
        }
    }

    int counter = 0;

    @Override
    public void func_225616_a_(TileEntityMagicalHorseInventory tileEntity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay) {
        World world = tileEntity.func_145831_w();
        boolean hasWorld = world != null;
        // With no world, the state comes from the default chest block with facing SOUTH rather
        // than from the tile entity.
        BlockState blockstate = hasWorld ? tileEntity.func_195044_w() : Blocks.field_150486_ae.func_176223_P().func_206870_a(ChestBlock.field_176459_a, Direction.SOUTH);

        blockstate.func_177230_c();

        // Every transform from here to func_227865_b_ at the end must stay inside this pair so
        // none of them carries over to the next tile entity drawn.
        matrixStack.func_227860_a_();
        // The func_185119_l() value of the facing is the angle applied by the last rotation below.
        float facingAngle = blockstate.func_177229_b(BlockStateProperties.field_208155_H).func_185119_l();

        // The order matters: first a 180 degree turn about field_229179_b_, then a shift of (0.5,
        // -1.5, -0.5), then the facing rotation about field_229181_d_. Reordering them places or
        // turns the model differently.
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(180.0F));
        matrixStack.func_227861_a_(0.5D, -1.5D, -0.5D);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(facingAngle));
        float f1 = 90.0F;
        f1 = 1.0F - f1;
        f1 = 1.0F - f1 * f1 * f1;
        HorseOracleModel horseOracleModel;
        horseOracleModel = this.modelOracle;
        RenderMaterial rendermaterial1 = this.getMaterial(tileEntity, ChestType.SINGLE);
        IVertexBuilder ivertexbuilder = buffer.getBuffer(RenderType.func_228638_b_(textureNormal));
        int x = 0;

        // The light passed to the model is combinedLight plus 200, not the value the dispatcher
        // supplied.
        horseOracleModel.render(tileEntity, matrixStack, ivertexbuilder, combinedLight + 200, combinedOverlay, 1.0F, 1, 1, 1.0F);
        matrixStack.func_227865_b_();
    }

    /**
     * The only place in this class where isChristmas is read.
     */
    protected RenderMaterial getMaterial(TileEntityMagicalHorseInventory tileEntity, ChestType chestType) {
        return Atlases.func_228771_a_(tileEntity, chestType, isChristmas);
    }

    @Override
    public boolean func_188185_a(TileEntityMagicalHorseInventory te) {
        return false;
    }
}
