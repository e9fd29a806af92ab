package com.ls.conga1990.utils;

import net.jpountz.lz4.LZ4Factory;

/**
 * LZ4 block decoding of the laser map data.
 */
public class Lz4Util {

    /**
     * Decodes src, which expands to decompressedLen bytes (at most).
     */
    public static byte[] decompressor(byte[] src, int decompressedLen) {
        return LZ4Factory.fastestInstance().safeDecompressor().decompress(src, decompressedLen);
    }
}
