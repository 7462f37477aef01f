/*
 * Exposes native vertex skinning and index stripifying to Java, loading the native library once
 * during class initialisation and recording the outcome in a public flag. Both static methods
 * forward their arguments unchanged to the native declarations, so callers should check the flag
 * first, because calling them after a failed load throws UnsatisfiedLinkError.
 */
package syraren.animation.cal3d;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class CalSkin {

	/** Whether or not we've loaded the native library */
	public static boolean available = false;
	
	static {
		try {
			System.loadLibrary("CalSkinJNI");
			available = true;
		}
		catch (UnsatisfiedLinkError error) {
			System.err.println("Failed to load fast skinning library - falling back on slow method if Cg not available.\n" + error);
			available = false;
		}
    }
	
	public static void calculateSkinnedVertices(int numVertices, FloatBuffer vertices, FloatBuffer normals, FloatBuffer tangents, FloatBuffer skinnedVertices, FloatBuffer skinnedNormals, FloatBuffer skinnedTangents, FloatBuffer vertexInfluences, ShortBuffer vertexBoneIndices, IntBuffer numInfluences, FloatBuffer bones) {
		CalSkinJNI.calculateSkinnedVertices(numVertices, vertices, normals, tangents, skinnedVertices, skinnedNormals, skinnedTangents, vertexInfluences, vertexBoneIndices, numInfluences, bones);
	}
	
    public static int stripify(int numVertices, ShortBuffer vertices) {
    	return CalSkinJNI.stripify(numVertices, vertices);
    }
	
}
