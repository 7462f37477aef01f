/*
 * Declares the two native entry points that CalSkin forwards to, whose bodies come from the
 * library CalSkin loads; package-private access keeps outside code going through CalSkin.
 */
package syraren.animation.cal3d;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

class CalSkinJNI {
	public final static native void calculateSkinnedVertices(int numVertices, FloatBuffer vertices, FloatBuffer normals, FloatBuffer tangents, FloatBuffer skinnedVertices, FloatBuffer skinnedNormals, FloatBuffer skinnedTangents, FloatBuffer vertexInfluences, ShortBuffer vertexBoneIndices, IntBuffer numInfluences, FloatBuffer bones);
    public final static native int stripify(int numVertices, ShortBuffer vertices);
}
