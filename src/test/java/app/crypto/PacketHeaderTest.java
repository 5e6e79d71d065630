/*
 * Checks PacketHeader's framing: a 36-byte header followed by the payload, padded to a multiple of
 * eight, with a SHA-1 checksum of the unpadded data. packet() builds a header for data, pads data
 * and encodes the header in front of it; the tests then parse and decode that result.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.security.MessageDigest;
import java.util.Arrays;
import org.junit.Test;

public class PacketHeaderTest {
    private final byte[] data = "thirteen byte".getBytes();

    private byte[] packet() throws Exception {
        PacketHeader header = PacketHeader.fromEncoded(data);
        return header.encode(header.pad(data));
    }

    @Test
    public void encodesALittleEndianHeaderAndPadsToEightBytes() throws Exception {
        PacketHeader header = PacketHeader.fromEncoded(data);
        // 13 bytes need 3 more to reach 16, the next multiple of eight. The length counts payload,
        // padding and the 36-byte header: 13 + 3 + 36 = 52.
        assertEquals(3, header.padLength);
        assertEquals(13 + 3 + 36, header.length);
        byte[] packet = packet();
        assertEquals(52, packet.length);
        // magic 64238 = 0xFAEE, signature 1396984660 = 0x53444B54, length 52, version 2, header length 36
        assertArrayEquals(new byte[]{(byte) 0xEE, (byte) 0xFA, 0x54, 0x4B, 0x44, 0x53, 52, 0, 0, 0, 2, 36, 0},
                Arrays.copyOf(packet, 13));
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
        // The first two SHA-1 bytes are stored swapped, starting right after the 13 fixed bytes.
        assertEquals(sha1[1], packet[13]);
        assertEquals(sha1[0], packet[14]);
        // The pad length sits at offset 33, inside the header.
        assertEquals(3, packet[33]);
        assertTrue(header.isValid(packet));
        // A packet one byte shorter than its declared length is invalid.
        assertFalse(header.isValid(Arrays.copyOf(packet, 51)));
    }

    @Test
    public void decodesWhatItEncodedAndChecksTheChecksum() throws Exception {
        byte[] packet = packet();
        PacketHeader parsed = PacketHeader.parseHeader(packet);
        assertTrue(parsed.isValid(packet));
        // The payload starts after the 36 header bytes; decode strips the padding and checks the
        // checksum.
        byte[] payload = Arrays.copyOfRange(packet, 36, packet.length);
        assertArrayEquals(data, parsed.decode(payload));

        // Flipping one bit of the payload must fail the checksum.
        payload[0] ^= 1;
        assertThrows(Exception.class, () -> parsed.decode(payload));
        // "other payload" is also 13 bytes, so pad must reject it for its content, not its length.
        assertThrows(Exception.class, () -> parsed.pad("other payload".getBytes()));
        // 35 bytes are one short of a full header.
        assertThrows(Exception.class, () -> PacketHeader.parseHeader(new byte[35]));
    }

    @Test
    public void checksumTakesThePlainOrTheSwappedSha1() throws Exception {
        PacketHeader header = new PacketHeader();
        header.hash = MessageDigest.getInstance("SHA-1").digest(data);
        // checksumMatches accepts the SHA-1 both as digested and in the order computeFor stores
        // it.
        assertTrue(header.checksumMatches(data));
        header.computeFor(data);
        assertTrue(header.checksumMatches(data));
        // One changed character must fail.
        assertFalse(header.checksumMatches("thirteen bytf".getBytes()));
    }
}
