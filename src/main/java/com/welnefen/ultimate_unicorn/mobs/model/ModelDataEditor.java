/*
 * Keeps the debug settings of each named model box in a static map that ModelDebugger reads and
 * writes. update edits one entry from text arguments, and checkpoint and restore take and put back
 * deep copies of the whole map under a name. save writes the map as pretty-printed JSON, plus two
 * generated Java listings, into files in the client's directory, and load reads the JSON back.
 * Entries that are restored or loaded are fresh copies with dirtyCount 0, so ModelDebugger
 * rebuilds their boxes on the next renders.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;

public class ModelDataEditor {
	public static ConcurrentHashMap<String, ModelData> modelData = new ConcurrentHashMap<String, ModelData>();
	
	public static ConcurrentHashMap<String, ConcurrentHashMap<String, ModelData>> checkpoints =
			new ConcurrentHashMap<String, ConcurrentHashMap<String, ModelData>>();
	
	/**
	 * Each entry is copied so later edits to modelData leave the snapshot untouched; a repeated
	 * name overwrites the older checkpoint.
	 */
	public static void checkpoint(String name) {
		ConcurrentHashMap<String, ModelData> newMap = new ConcurrentHashMap<String, ModelData>();
		for (Entry<String, ModelData> e : modelData.entrySet()) {
			newMap.put(e.getKey(), new ModelData(e.getValue()));
		}
		checkpoints.put(name, newMap);
	}
	
	/**
	 * An unknown name changes nothing. Clearing first drops parts the checkpoint lacks, and
	 * copying again keeps the checkpoint reusable.
	 */
	public static void restore(String name) {
		ConcurrentHashMap<String, ModelData> sourceMap = checkpoints.get(name);
		if (sourceMap != null) {
			modelData.clear();
			for (Entry<String, ModelData> e : sourceMap.entrySet()) {
				modelData.put(e.getKey(), new ModelData(e.getValue()));
			}
		}
	}
	
	/**
	 * Example: a part "neck" with box -2, -8, -3 sized 4, 8, 6 yields this.neck.addBox(-2.0F,
	 * -8.0F, -3.0F, 4, 8, 6); angles are written in radians, and scale and visible are not
	 * written.
	 */
	public static String makeCodeSnippet(String name, ModelData data) {
		return "this." + name + " = new ModelDebugger(parent, new ModelRenderer(parent, " + data.texOffsetX + ", " + data.texOffsetY + "), \"" + name + "\");\n" +
			"this." + name + ".addBox(" + data.offsetX + "F, " + data.offsetY + "F, " + data.offsetZ + "F, " + data.width + ", " + data.height + ", " + data.depth + ");\n" +
			"this." + name + ".setRotationPoint(" + data.rotPointX + "F, " + data.rotPointY + "F, " + data.rotPointZ + "F);\n" +
			"((ModelDebugger) this." + name + ").setRotation(" + data.rotX + "F, " + data.rotY + "F, " + data.rotZ + "F);\n";
	}
	
	/**
	 * Same listing, but with a plain ModelRenderer and the rotation passed to
	 * parent.setBoxRotation.
	 */
	public static String makeRealCodeSnippet(String name, ModelData data) {
		return "this." + name + " = new ModelRenderer(parent, " + data.texOffsetX + ", " + data.texOffsetY + ");\n" +
			"this." + name + ".addBox(" + data.offsetX + "F, " + data.offsetY + "F, " + data.offsetZ + "F, " + data.width + ", " + data.height + ", " + data.depth + ");\n" +
			"this." + name + ".setRotationPoint(" + data.rotPointX + "F, " + data.rotPointY + "F, " + data.rotPointZ + "F);\n" +
			"parent.setBoxRotation(this." + name + ", " + data.rotX + "F, " + data.rotY + "F, " + data.rotZ + "F);\n";
	}
	
	public static void save() {
		StringBuilder codeBuilder = new StringBuilder();
		for (Entry<String, ModelData> e : modelData.entrySet()) {
			codeBuilder.append(makeCodeSnippet(e.getKey(), e.getValue()));
		}
		
		StringBuilder realCodeBuilder = new StringBuilder();
		for (Entry<String, ModelData> e : modelData.entrySet()) {
			realCodeBuilder.append(makeRealCodeSnippet(e.getKey(), e.getValue()));
		}
		
		File jsonFile = new File(Minecraft.func_71410_x().field_71412_D, "model-debug.txt");
		File codeFile = new File(Minecraft.func_71410_x().field_71412_D, "model-debug-code.txt");
		File realCodeFile = new File(Minecraft.func_71410_x().field_71412_D, "model-real-code.txt");
		
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		String str = gson.toJson(modelData);
		System.out.println("JSON: " + str);
		// One writer variable serves all three files; if a write fails, finally closes whichever
		// writer was open, and closing an already closed FileWriter does nothing.
		FileWriter writer = null;
		try {

		    writer = new FileWriter(jsonFile);
		    writer.write(str);
		    writer.close();
		    writer = new FileWriter(codeFile);
		    writer.write(codeBuilder.toString());
		    writer.close();
		    writer = new FileWriter(realCodeFile);
		    writer.write(realCodeBuilder.toString());
		    writer.close();
		} catch (IOException e) {
		    e.printStackTrace();
		} finally {
		    try {
		        if (writer != null) writer.close();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		}
	}
	
	/**
	 * Lines are joined without separators, which pretty-printed JSON tolerates. An empty file, a
	 * missing file or bad JSON leaves modelData unchanged; the last two are printed as stack
	 * traces.
	 */
	public static void load() {
		File jsonFile = new File(Minecraft.func_71410_x().field_71412_D, "model-debug.txt");
		
		try (BufferedReader r = new BufferedReader(new FileReader(jsonFile))) {
			StringBuilder strBuilder = new StringBuilder();
			String str = r.readLine();
			while (str != null) {
				strBuilder.append(str);
				str = r.readLine();
			}
			if (strBuilder.toString().trim().equals("")) {
				System.out.println("Loaded JSON was empty!");
				return;
			}
			
			System.out.println("Loaded JSON string: " + strBuilder.toString());
			Type type = new TypeToken<Map<String, ModelData>>(){}.getType();
			Map<String, ModelData> map = new Gson().fromJson(strBuilder.toString(), type);
			
			// The JSON also holds each saved dirtyCount, and copying resets it to 0 so the loaded
			// boxes get rebuilt.
			modelData.clear();
			for (Entry<String, ModelData> e : map.entrySet()) {
				modelData.put(e.getKey(), new ModelData(e.getValue()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * setSize needs integers; setPos and setOffset both set the box offset, and setRotp sets the
	 * rotation point. Other commands are ignored, and an unparsable number throws
	 * NumberFormatException. Size and offset changes show only while dirtyCount is below 10.
	 */
	public static void update(String target, String command, String x, String y, String z) {
		// The local variable hides the static map, hence the class-qualified name.
		ModelData modelData = ModelDataEditor.modelData.get(target);
		if (modelData == null) {
			System.out.println("No target model named " + target);
			return;
		}
		if (command.equals("setSize")) {
			modelData.width = Integer.parseInt(x);
			modelData.height = Integer.parseInt(y);
			modelData.depth = Integer.parseInt(z);
		} else if (command.equals("setPos") || command.equals("setOffset")) {
			modelData.offsetX = Float.parseFloat(x);
			modelData.offsetY = Float.parseFloat(y);
			modelData.offsetZ = Float.parseFloat(z);
		} else if (command.equals("setRotp")) {
			modelData.rotPointX = Float.parseFloat(x);
			modelData.rotPointY = Float.parseFloat(y);
			modelData.rotPointZ = Float.parseFloat(z);
		} else if (command.equals("setRot")) {
			// degrees to radians
			modelData.rotX = Float.parseFloat(x) / 180F * (float)Math.PI;
			// Example: 90 degrees gives 90 / 180 * pi, about 1.5708.
			modelData.rotY = Float.parseFloat(y) / 180F * (float)Math.PI;
			modelData.rotZ = Float.parseFloat(z) / 180F * (float)Math.PI;
		} else if (command.equals("print")) {
			System.out.println("MODEL DATA: ");
			System.out.println(target + ":");
			System.out.println(modelData);
		}
	}
}
