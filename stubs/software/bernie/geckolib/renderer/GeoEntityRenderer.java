// Stand-in for GeckoLib's GeoEntityRenderer: draws an entity's baked geo model bone by bone and runs its render layers around it.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public abstract class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return model.getTextureResource((T) animatable);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return getTextureLocation(entity);
    }

    /** One frame of the entity: its animation manager, layers' preRender, the bones (with each layer's renderForBone), layers' render. */
    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Only makes the manager, which registers the controllers once; no animation runs or moves
        // a bone, whereas GeckoLib processes the controllers every frame.
        entity.getAnimatableInstanceCache().getManagerForId(entity.m_19879_());
        BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(entity));
        RenderType renderType = RenderType.m_110452_(getTextureLocation(entity));
        VertexConsumer buffer = bufferSource.m_6299_(renderType);
        int packedOverlay = OverlayTexture.f_118083_;
        poseStack.m_85836_();
        for (GeoRenderLayer<T> layer : renderLayers)
            layer.preRender(poseStack, entity, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        for (GeoBone bone : bakedModel.topLevelBones())
            renderRecursively(poseStack, entity, bone, renderType, bufferSource, buffer, false, partialTick, packedLight, packedOverlay);
        for (GeoRenderLayer<T> layer : renderLayers)
            layer.render(poseStack, entity, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public void reRender(BakedGeoModel bakedModel, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType,
            VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        for (GeoBone bone : bakedModel.topLevelBones())
            renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, true, partialTick, packedLight, packedOverlay);
        poseStack.m_85849_();
    }

    /** A hidden bone is skipped with everything below it; layers see each drawn bone, except in a re-render. */
    private void renderRecursively(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource bufferSource,
            VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        if (bone.isHidden())
            return;
        poseStack.m_85836_();
        poseStack.m_85841_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
        // Draws the bone by name after scaling it; GeckoLib also applies the bone's pivot,
        // position and rotation and draws its cubes.
        buffer.drawPart(bone.getName());
        if (!isReRender) {
            for (GeoRenderLayer<T> layer : renderLayers)
                layer.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        }
        for (GeoBone child : bone.getChildBones())
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay);
        poseStack.m_85849_();
    }
}
