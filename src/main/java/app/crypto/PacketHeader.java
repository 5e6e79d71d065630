/*
 * Models a fixed 36-byte little-endian header that frames a payload with a SHA-1 checksum and zero
 * padding to a multiple of 8 bytes. On the sending side, fromEncoded computes hash, padLength and
 * total length from a payload, pad appends the zero bytes, and encode writes the header fields
 * followed by the given bytes. On the receiving side, parseHeader reads the fields from the first
 * 36 bytes, isValid checks the fixed values and the total length, and decode strips padLength
 * bytes and verifies the checksum. Checksums are accepted in plain or byte-pair-swapped form,
 * though computeFor stores the swapped form.
 */
package app.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class PacketHeader {
    /**
     * These defaults are exactly what isValid expects; readFrom overwrites every field. length
     * counts the whole packet: header plus payload plus padding.
     */
    public int magic = 64238;
    public long signature = 1396984660;
    public long length = 0;
    public int version = 2;
    public int headerLength = 36;
    /**
     * 20 bytes is the SHA-1 digest size; encode and readFrom use these arrays at their full size,
     * so their lengths fix the header layout.
     */
    public byte[] hash = new byte[20];
    public byte[] reserved = new byte[2];
    public int padLength = 0;

    public static PacketHeader fromEncoded(byte[] bArr) throws NoSuchAlgorithmException {
        PacketHeader packetHeader = new PacketHeader();
        packetHeader.computeFor(bArr);
        return packetHeader;
    }

    public static PacketHeader parseHeader(byte[] bArr) throws Exception {
        PacketHeader packetHeader = new PacketHeader();
        packetHeader.readFrom(bArr);
        return packetHeader;
    }

    /**
     * Accepts either digest layout, so a checksum stored by computeFor (swapped) and one made with
     * plain SHA-1 both pass.
     */
    public final boolean checksumMatches(byte[] bArr) throws NoSuchAlgorithmException {
        byte[] sha1 = sha1(bArr);
        if (Arrays.equals(this.hash, sha1)) {
            return true;
        }
        return Arrays.equals(this.hash, sha1Swapped(bArr));
    }

    public final void computeFor(byte[] bArr) throws NoSuchAlgorithmException {
        byte[] sha1Swapped = sha1Swapped(bArr);
        byte[] bArr2 = this.hash;
        // Copies hash.length (20) bytes of the digest into the existing array instead of replacing
        // the array.
        System.arraycopy(sha1Swapped, 0, bArr2, 0, bArr2.length);
        // padding needed to reach a multiple of 8 bytes
        int length = 8 - (bArr.length % 8);
        // An already aligned payload gives 8 here, which means no padding; e.g. 13 bytes give 3
        // padding bytes and a length of 13 + 3 + 36 = 52, while 16 bytes give 0 padding and 52 as
        // well.
        if (length == 8) {
            length = 0;
        }
        this.padLength = length;
        this.length = bArr.length + length + 36;
    }

    public boolean isValid(byte[] bArr) {
        // length must equal the entire given array, header included, so the full packet is
        // expected; headerLength, hash and reserved are not checked here.
        return this.magic == 64238 && this.signature == 1396984660 && this.length == ((long) bArr.length) && this.version == 2;
    }

    // little-endian unsigned 32-bit value
    public final long readUInt32(DataInputStream dataInputStream) throws IOException {
        // Each byte is read unsigned and summed as a long, so a top byte of 0x80 or more yields a
        // positive value up to 2^32-1 instead of a negative int.
        return dataInputStream.readUnsignedByte() + ((long) dataInputStream.readUnsignedByte() << 8) + ((long) dataInputStream.readUnsignedByte() << 16) + ((long) dataInputStream.readUnsignedByte() << 24);
    }

    public final byte[] sha1(byte[] bArr) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("SHA-1");
        instance.update(bArr);
        return instance.digest();
    }

    // SHA-1 digest with each pair of adjacent bytes swapped
    public final byte[] sha1Swapped(byte[] bArr) throws NoSuchAlgorithmException {
        byte[] sha1 = sha1(bArr);
        // Swaps bytes 0-1, 2-3 and so on; the 20-byte digest has an even length, so i+1 stays in
        // range.
        for (int i = 0; i < sha1.length; i += 2) {
            byte b = sha1[i];
            int i2 = i + 1;
            sha1[i] = sha1[i2];
            sha1[i2] = b;
        }
        return sha1;
    }

    public byte[] decode(byte[] bArr) throws Exception {
        // Padding is removed from the end; a negative remainder means padLength exceeds the data
        // and is rejected with a bare Exception.
        int length = bArr.length - this.padLength;
        if (length >= 0) {
            byte[] bArr2 = new byte[length];
            System.arraycopy(bArr, 0, bArr2, 0, length);
            // Throws a bare Exception when the checksum fails in both forms.
            if (checksumMatches(bArr2)) {
                return bArr2;
            }
            throw new Exception();
        }
        throw new Exception();
    }

    public byte[] encode(byte[] bArr) throws IOException {
        // Fields go out in the same order and widths readFrom reads, 2+4+4+1+2+20+1+2 = 36 bytes,
        // followed by the given bytes unchanged; padding must already have been applied by pad.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        writeUInt16(byteArrayOutputStream, this.magic);
        writeInt32(byteArrayOutputStream, this.signature);
        writeInt32(byteArrayOutputStream, this.length);
        writeUInt8(byteArrayOutputStream, this.version);
        writeUInt16(byteArrayOutputStream, this.headerLength);
        byteArrayOutputStream.write(this.hash);
        writeUInt8(byteArrayOutputStream, this.padLength);
        byteArrayOutputStream.write(this.reserved);
        byteArrayOutputStream.write(bArr);
        return byteArrayOutputStream.toByteArray();
    }

    public byte[] pad(byte[] bArr) throws IOException, NoSuchAlgorithmException {
        try {
            int i = this.padLength;
            // With no padding the input is returned as is, without the checksum check below.
            if (i <= 0) {
                return bArr;
            }
            // Requires that padding brings the data to an exact multiple of 8 and that the data
            // still matches the stored hash, i.e. the header was computed from this same payload.
            if ((i + bArr.length) % 8 != 0) {
                throw new Exception();
            }
            if (!checksumMatches(bArr)) {
                throw new Exception();
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(bArr);
            byteArrayOutputStream.write(new byte[this.padLength]);
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            // Any failure, including the bare Exceptions above, propagates undeclared through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    public final int readUInt16(DataInputStream dataInputStream) throws IOException {
        return dataInputStream.readUnsignedByte() + (dataInputStream.readUnsignedByte() << 8);
    }

    public final void readFrom(byte[] bArr) throws Exception {
        if (bArr.length >= 36) {
            // Only the first 36 bytes are read, whatever headerLength says; shorter arrays are
            // rejected with a bare Exception.
            DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(bArr, 0, 36));
            this.magic = readUInt16(dataInputStream);
            this.signature = readUInt32(dataInputStream);
            this.length = readUInt32(dataInputStream);
            this.version = dataInputStream.readUnsignedByte();
            this.headerLength = readUInt16(dataInputStream);
            dataInputStream.read(this.hash);
            this.padLength = dataInputStream.readUnsignedByte();
            dataInputStream.read(this.reserved);
            dataInputStream.close();
            return;
        }
        throw new Exception();
    }

    public final void writeInt32(OutputStream outputStream, long j) throws IOException {
        byte[] bArr = new byte[4];
        // Masking after each shift writes only the low 32 bits of the long, least significant byte
        // first.
        bArr[3] = (byte) ((j >> 24) & 255);
        bArr[2] = (byte) ((j >> 16) & 255);
        bArr[1] = (byte) ((j >> 8) & 255);
        bArr[0] = (byte) (j & 255);
        outputStream.write(bArr);
    }

    public final void writeUInt16(OutputStream outputStream, int i) throws IOException {
        byte[] bArr = new byte[2];
        bArr[1] = (byte) ((i >> 8) & 255);
        bArr[0] = (byte) (i & 255);
        outputStream.write(bArr);
    }

    public final void writeUInt8(OutputStream outputStream, int i) throws IOException {
        // Only the low 8 bits are written; padLength from computeFor is 0 to 7, well inside one
        // byte.
        outputStream.write(new byte[]{(byte) (i & 255)});
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
