/*
 * Checks CalSkin's skinning and strip output against hand-built direct buffers; buffer equality
 * compares only the remaining elements, so each helper flips its buffer.
 */
package syraren.animation.cal3d;

import static org.junit.Assert.*;

import java.nio.*;
import org.junit.Test;

public class CalSkinTest {

	static ByteBuffer direct(int bytes) {
		return ByteBuffer.allocateDirect(bytes).order(ByteOrder.nativeOrder());
	}

	static FloatBuffer floats(float... f) {
		return direct(f.length * 4).asFloatBuffer().put(f).flip();
	}

	static ShortBuffer shorts(int... s) {
		ShortBuffer b = direct(s.length * 2).asShortBuffer();
		for (int i : s) b.put((short) i);
		return b.flip();
	}

	@Test
	public void skinsPositionsWithTranslationAndNormalsWithout() {
		assertTrue(CalSkin.available);
		FloatBuffer skinnedVertices = floats(new float[6]), skinnedNormals = floats(new float[6]);
		// Read as two row-major 3x4 matrices, bone 0 adds 1 to x and bone 1 rotates then adds 2 to
		// y; vertex 1 blends both at half weight, giving (1,0,0)+(0,1.5,0).
		CalSkin.calculateSkinnedVertices(2, floats(1, 2, 3, 1, 0, 0), floats(1, 0, 0, 1, 0, 0), null, skinnedVertices, skinnedNormals, null,
				floats(1, .5f, .5f), shorts(0, 0, 1), direct(8).asIntBuffer().put(1).put(2),
				floats(1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 0, 0, -1, 0, 0, 1, 0, 0, 2, 0, 0, 1, 0));
		assertEquals(floats(2, 2, 3, 1, 1.5f, 0), skinnedVertices);
		assertEquals(floats(1, 0, 0, .5f, .5f, 0), skinnedNormals);
	}

	@Test
	public void stripifiesInPlaceOnlyWhenTheStripFits() {
		ShortBuffer shared = shorts(0, 1, 2, 2, 1, 3), apart = shorts(0, 1, 2, 3, 4, 5);
		// The triangles 0,1,2 and 2,1,3 share edge 1-2, giving the four-index strip 0,1,2,3.
		assertEquals(4, CalSkin.stripify(6, shared));
		assertEquals(shorts(0, 1, 2, 3, 1, 3), shared);
		// The returned length exceeds the six slots, so the buffer stays untouched.
		assertEquals(8, CalSkin.stripify(6, apart));
		assertEquals(shorts(0, 1, 2, 3, 4, 5), apart);
	}
}
