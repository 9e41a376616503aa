/*
 * Stands in for the cipher's block interface that the three bitsliced chunks implement.
 */
package unnamed;

interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
