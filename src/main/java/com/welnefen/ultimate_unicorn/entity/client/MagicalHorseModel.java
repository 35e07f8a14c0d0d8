/*
 * Supplies GeckoLib with one fixed geometry, texture and animation location for the magical horse,
 * whatever animatable it is asked about. The nested Wrapper holds a model and, on its first
 * successful tryCache call, looks up named bones into fields that Lombok exposes through getters.
 * Callers need tryCache to have succeeded before reading those fields, since they stay null until
 * then.
 */
package com.welnefen.ultimate_unicorn.entity.client;

import java.util.Optional;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class MagicalHorseModel<T extends Entity> extends GeoModel {

    /**
     * All three locations are built once per model instance and shared by every entity rendered
     * with it, all under the "ultimate_unicorn_mod" namespace.
     */
    private final ResourceLocation modelResource = new ResourceLocation("ultimate_unicorn_mod", "geo/magical_horse_model.geo.json");
    private final ResourceLocation textureResource = new ResourceLocation("ultimate_unicorn_mod", "textures/entity/magical_horse.png");
    private final ResourceLocation animationResource = new ResourceLocation("ultimate_unicorn_mod", "animations/magical_horse.animation.json");

    @Override
    public ResourceLocation getModelResource(GeoAnimatable animatable) {
        // The animatable is ignored, so every entity gets the same geometry file.
        return modelResource;
    }

    @Override
    public ResourceLocation getTextureResource(GeoAnimatable entity) {
        return textureResource;
    }

    @Override
    public ResourceLocation getAnimationResource(GeoAnimatable animatable) {
        return animationResource;
    }

    @Data
    public static class Wrapper {

        /**
         * With no setter, only tryCache can set the flag, while the generated getter lets callers
         * check whether the bones are loaded.
         */
        @Setter(AccessLevel.NONE)
        private boolean cached = false;

        /**
         * Set once by the constructor; every bone lookup goes through this model.
         */
        final MagicalHorseModel wrapped;
        private GeoBone horn;
        private GeoBone leftWing;
        private GeoBone rightWing;
        private GeoBone leftDonkeyEar;
        private GeoBone rightDonkeyEar;
        private GeoBone leftChest;
        private GeoBone rightChest;
        private GeoBone saddle;
        private GeoBone reinsL;
        private GeoBone reinsR;
        private GeoBone bridle;
        private GeoBone normalBody;
        private GeoBone fishBody;
        private GeoBone tail;
        private GeoBone horseTail;
        private GeoBone deerTail;
        private GeoBone backLeftLeg;
        private GeoBone backRightLeg;
        private GeoBone kirinTail;
        private GeoBone bodyHair;
        private GeoBone kirinFullBeard;
        private GeoBone whiskerL;
        private GeoBone whiskerR;
        private GeoBone kirinBabyBeard;
        private GeoBone mouthBottom;
        private GeoBone mouthTop;
        private GeoBone smallMouthBottom;
        private GeoBone smallMouthTop;
        private GeoBone neckFringe;
        private GeoBone antlers;
        private GeoBone antlerStubs;
        private GeoBone fancyMane;
        private GeoBone fancyMane1;
        private GeoBone fancyMane2;
        private GeoBone fancyMane3;

        /**
         * Shin hair bones, one per leg, all filled by tryCache.
         */
        private GeoBone kirinHairFrontLeftShin;
        private GeoBone kirinHairFrontRightShin;
        private GeoBone kirinHairBackLeftShin;
        private GeoBone kirinHairBackRightShin;


        // Looks up all bones once, as soon as the model has its horn bone
        void tryCache() {
            // Once true, later calls return at once, so the lookups run at most once per wrapper.
            if (cached)
                return;

            // The horn serves as a gate: if it is absent, the method returns without touching any
            // other field and cached stays false, so the next call tries again.
            Optional<GeoBone> optBone = wrapped.getBone("horn");
            if (!optBone.isPresent())
                return;
            horn = optBone.get();

            // Several fields differ from their bone names, for example leftDonkeyEar reads
            // "muleEarL" and fishBody reads "hippocampBody"; these strings must match the bone
            // names in the geometry file.
            leftDonkeyEar = getBone("muleEarL");
            rightDonkeyEar = getBone("muleEarR");
            leftWing = getBone("leftWing");
            rightWing = getBone("rightWing");
            leftChest = getBone("muleLeftChest");
            rightChest = getBone("muleRightChest");
            saddle = getBone("saddle");
            reinsL = getBone("reinsL");
            reinsR = getBone("reinsR");
            bridle = getBone("bridle");
            normalBody = getBone("normalBody");
            fishBody = getBone("hippocampBody");
            tail = getBone("tail");
            horseTail = getBone("horseTail");
            deerTail = getBone("deerTail");
            backLeftLeg = getBone("backLeftLeg");
            backRightLeg = getBone("backRightLeg");
            kirinTail =  getBone("kirinTail");

            //Kirin beard
            whiskerL =  getBone("whiskerL");
            whiskerR =  getBone("whiskerR");
            kirinFullBeard =  getBone("kirinFullBeard");
            kirinBabyBeard =  getBone("kirinBabyBeard");

            mouthBottom = getBone("mouthBottom");
            mouthTop = getBone("mouthTop");
            smallMouthBottom = getBone("smallMouthBottom");
            smallMouthTop = getBone("smallMouthTop");

            neckFringe = getBone("neckFringe");
            antlers = getBone("antlers");
            antlerStubs = getBone("antlerStubs");
            fancyMane = getBone("fancyMane");
            fancyMane1 = getBone("fancyMane1");
            fancyMane2 = getBone("fancyMane2");
            fancyMane3 = getBone("fancyMane3");

            kirinHairFrontLeftShin =  getBone("kirinHairFrontLeftShin");
            kirinHairFrontRightShin =  getBone("kirinHairFrontRightShin");
            kirinHairBackLeftShin = getBone("kirinHairBackLeftShin");
            kirinHairBackRightShin = getBone("kirinHairBackRightShin");

            bodyHair = getBone("bodyHair");

            // Reached only if every lookup above succeeded; if any getBone call throws, the flag
            // stays false and the whole sequence reruns on the next call, reassigning fields
            // already set.
            cached = true;
        }


        /**
         * Optional.get throws NoSuchElementException when the bone is missing, so unlike the horn
         * check there is no quiet return for these names.
         */
        private GeoBone getBone(String name) {
            Optional<GeoBone> optBone = wrapped.getBone(name);
            return optBone.get();
        }

        /**
         * No lookup happens here; bones are fetched lazily by tryCache.
         */
        public Wrapper(MagicalHorseModel wrapped) {
            this.wrapped = wrapped;
        }

    }
}
