#include <jni.h>
#include <meshoptimizer.h>
#include <algorithm>
#include <vector>

template <class T> static T *address(JNIEnv *env, jobject buffer) {
	return (T *)env->GetDirectBufferAddress(buffer);
}

extern "C" {

JNIEXPORT void JNICALL Java_syraren_animation_cal3d_CalSkinJNI_calculateSkinnedVertices(JNIEnv *env, jclass, jint numVertices, jobject vertices, jobject normals, jobject tangents, jobject skinnedVertices, jobject skinnedNormals, jobject skinnedTangents, jobject vertexInfluences, jobject vertexBoneIndices, jobject numInfluences, jobject bones) {
	jobject in[] = {vertices, normals, tangents}, out[] = {skinnedVertices, skinnedNormals, skinnedTangents};
	for (int a = 0; a < 3 && in[a]; a++) {
		float *from = address<float>(env, in[a]), *to = address<float>(env, out[a]), *weight = address<float>(env, vertexInfluences), *matrices = address<float>(env, bones);
		jshort *bone = address<jshort>(env, vertexBoneIndices);
		jint *count = address<jint>(env, numInfluences);
		for (int v = 0; v < numVertices; v++, from += 3, weight += *count, bone += *count++)
			for (int r = 0; r < 3; r++, to++) {
				*to = 0;
				for (int k = 0; k < *count; k++) {
					float *m = matrices + bone[k] * 12 + r * 4;
					*to += weight[k] * (m[0] * from[0] + m[1] * from[1] + m[2] * from[2] + (a ? 0 : m[3]));
				}
			}
	}
}

JNIEXPORT jint JNICALL Java_syraren_animation_cal3d_CalSkinJNI_stripify(JNIEnv *env, jclass, jint numVertices, jobject vertices) {
	jchar *indices = address<jchar>(env, vertices);
	std::vector<jchar> strip(meshopt_stripifyBound(numVertices));
	jint length = meshopt_stripify(strip.data(), indices, numVertices, 65536, (jchar)0);
	if (length <= env->GetDirectBufferCapacity(vertices)) std::copy_n(strip.data(), length, indices);
	return length;
}

}
