/*
 * Checks that a float array holds 16 values, then runs MatrixOps.process on it.
 */
package matrix

import matrixops.MatrixOps

fun checkMatrixSize(matrix: FloatArray) {
	if (matrix.size != 16) {
		throw RuntimeException("Need a 16 values matrix.")
	}
}

fun FloatArray.requireMatrix(): FloatArray {
	checkMatrixSize(this)
	MatrixOps.process(this)
	return this
}
