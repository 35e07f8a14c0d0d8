/*
 * Holds the editable settings of one model box, shared through ModelDataEditor's map and read by
 * ModelDebugger when it draws. These are the box offset and integer size, rotation point, rotation
 * angles in radians, texture offset, scale and visibility. toString prints them one group per
 * line.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

public class ModelData {
	/**
	 * Counts the times ModelDebugger has rebuilt its renderer from this entry, and rebuilding
	 * stops at 10. The copy constructor leaves it out, so copies start again at 0.
	 */
	public int dirtyCount = 0;
	
	public float offsetX;
	public float offsetY;
	public float offsetZ;
	public int width;
	public int height;
	public int depth;
	
	public float rotPointX;
	public float rotPointY;
	public float rotPointZ;
	
	public float rotX;
	public float rotY;
	public float rotZ;
	
	public int texOffsetX;
	public int texOffsetY;
	
	public float scale = 1;
	public boolean visible = true;
	
	@Override
	public String toString() {
		// 57.2958 is 180 divided by pi, so a rotX of 1.5708 prints as about 90 degrees.
		return 	"offset: " + this.offsetX + ", " + this.offsetY + ", " + this.offsetZ + "\n" +
				"size: " + this.width + ", " + this.height + ", " + this.depth + "\n" +
				"rotPoint: " + this.rotPointX + ", " + this.rotPointY + ", " + this.rotPointZ + "\n" +
				"rot: " + this.rotX + "F, " + this.rotY + "F, " + this.rotZ + "F\n" +
				"rot (deg): " + 57.2958D*this.rotX + ", " + 57.2958D*this.rotY + ", " + 57.2958D*this.rotZ + "\n" +
				"texOffset: " + this.texOffsetX + ", " + this.texOffsetY + "\n" +
				"scale: " + this.scale + "\n" +
				"visible: " + this.visible + "\n";
	}
	
	public ModelData() {
		
	}
	
	public ModelData(ModelData source) {
		this.offsetX = source.offsetX;
		this.offsetY = source.offsetY;
		this.offsetZ = source.offsetZ;
		this.width = source.width;
		this.height = source.height;
		this.depth = source.depth;
		this.rotPointX = source.rotPointX;
		this.rotPointY = source.rotPointY;
		this.rotPointZ = source.rotPointZ;
		this.rotX = source.rotX;
		this.rotY = source.rotY;
		this.rotZ = source.rotZ;
		this.texOffsetX = source.texOffsetX;
		this.texOffsetY = source.texOffsetY;
		this.scale = source.scale;
		this.visible = source.visible;
	}
}
