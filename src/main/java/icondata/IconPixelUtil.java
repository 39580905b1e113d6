package icondata;

/**
 * Turns icon data from IconDataProvider into rows of pixels.
 */
public class IconPixelUtil {
    public static int[][] toPixelMatrix(byte[] data) {
        int size = IconDataProvider.SIZE;
        int[][] matrix = new int[size][size];
        for (int p = 0; p < size * size && p < data.length; p++) matrix[p / size][p % size] = data[p];
        return matrix;
    }
}
