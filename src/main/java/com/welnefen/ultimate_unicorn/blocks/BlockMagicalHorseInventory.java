/*
 * Defines a placeable block that stores a horizontal facing and is backed by a
 * TileEntityMagicalHorseInventory. Placement sets the facing, and the facing picks one of two
 * footprints. Placing a stack that carries a custom name copies that name to the new tile entity.
 * Using the block on the server asks func_220052_b for a container provider and opens it for the
 * player through NetworkHooks.openGui.
 */
package com.welnefen.ultimate_unicorn.blocks;

import com.welnefen.ultimate_unicorn.init.ModTileEntityTypes;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ContainerBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class BlockMagicalHorseInventory extends ContainerBlock {

    private static final double LEG_HEIGHT = 16.0D;

    /**
     * Both boxes rise from 0 to LEG_HEIGHT (16). BODY spans 3 to 13 on x and -2 to 18 on z, so it
     * reaches 2 units past both z faces. BODY2 is the same box turned a quarter, so it runs along
     * x.
     */
    private static final VoxelShape BODY = Block.func_208617_a(3.0D, 0.0D, -2.0D, 13.0D, LEG_HEIGHT, 18.0D);
    private static final VoxelShape BODY2 = Block.func_208617_a(-2.0D, 0.0D, 3.0D, 18.0D, LEG_HEIGHT, 13.0D);
    private final String name = "oracle";

    public BlockMagicalHorseInventory(AbstractBlock.Properties builder) {
        super(builder);
        // The facing property must be declared in func_206840_a before this default state (NORTH)
        // can hold it.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(BlockStateProperties.field_208155_H, Direction.NORTH));
    }

    public BlockRenderType getRenderType(BlockState state) {
        return BlockRenderType.MODEL;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // For example, NORTH or SOUTH lie on the Z axis and get BODY, while EAST or WEST get
        // BODY2.
        Direction direction = state.func_177229_b(BlockStateProperties.field_208155_H);
        return direction.func_176740_k() == Direction.Axis.Z ? BODY : BODY2;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(BlockStateProperties.field_208155_H);
    }

    /**
     * Both creation paths build from the same MAGICAL_HORSE_INVENTORY type, so whichever one the
     * game calls yields the same kind of tile entity.
     */
    @Nullable
    public TileEntity func_196283_a_(IBlockReader iBlockReader) {
        return ModTileEntityTypes.MAGICAL_HORSE_INVENTORY.get().func_200968_a();
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return ModTileEntityTypes.MAGICAL_HORSE_INVENTORY.get().func_200968_a();
    }

    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The name is copied only when stack.func_82837_s() is true and the tile entity at pos is
        // a TileEntityMagicalHorseInventory; otherwise the block is left unnamed.
        super.func_180633_a(worldIn, pos, state, placer, stack);
        if (stack.func_82837_s()) {
            TileEntity tileentity = worldIn.func_175625_s(pos);
            if (tileentity instanceof TileEntityMagicalHorseInventory) {
                ((TileEntityMagicalHorseInventory)tileentity).setCustomName(stack.func_151000_E().func_150261_e());
            }
        }
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        // The facing becomes the opposite (func_176734_d()) of the direction reported by
        // context.func_195992_f().
        Direction direction = context.func_195992_f().func_176734_d();
        return this.func_176223_P().func_206870_a(BlockStateProperties.field_208155_H, direction);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // The client side returns SUCCESS without opening anything. The container is opened only
        // on the server, where player is cast to ServerPlayerEntity.
        if (worldIn.field_72995_K) {
            return ActionResultType.SUCCESS;
        } else {
            INamedContainerProvider containerProvider = this.func_220052_b(state, worldIn, pos);
            // A null provider opens nothing, yet the call still reports SUCCESS. pos is passed to
            // openGui so it reaches the client along with the open request.
            if (containerProvider != null) {
                NetworkHooks.openGui((ServerPlayerEntity) player, containerProvider, pos);
            }

            return ActionResultType.SUCCESS;
        }
    }
}
