/*
 * Decodes one AIT section into a Metadata with an AitEntry for each application that has both a
 * URL base and a URL extension. After skipping fixed-width fields it does not use, it walks the
 * application loop and, inside each application, the tag-length descriptors, taking the base from
 * tag 2 and the extension from tag 21. A wrong table id, or no application with both parts, yields
 * null.
 */
package app.ait;

import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.util.ParsableBitArray;

// Decodes an Application Information Table section into AIT entries.
@Deprecated
public final class AitParser extends SimpleMetadataDecoder {

    private static final int TABLE_ID = 0x74;


    @Override
    protected Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // The bit reader below starts at index 0 of the backing array, so its first 12 skipped
        // bits include the table id byte just checked.
        if (buffer.get() != TABLE_ID) return null;
        ParsableBitArray bits = new ParsableBitArray(buffer.array(), buffer.limit());
        bits.skipBits(12);
        // Example: the length field ends at byte 3, so with sectionLength 100, sectionEnd = 3 +
        // 100 - 4 = 99 and the last 4 bytes are never read as applications.
        int sectionLength = bits.readBits(12), sectionEnd = bits.getBytePosition() + sectionLength - 4;
        bits.skipBits(44);
        bits.skipBytes(bits.readBits(12));
        bits.skipBits(16);
        List<AitEntry> entries = new ArrayList<>();
        while (bits.getBytePosition() < sectionEnd) {
            bits.skipBits(48);
            int controlCode = bits.readBits(8);
            bits.skipBits(4);
            int length = bits.readBits(12), applicationEnd = bits.getBytePosition() + length;
            String urlExtension = null, urlBase = null;
            while (bits.getBytePosition() < applicationEnd) {
                int tag = bits.readBits(8);
                length = bits.readBits(8);
                int descriptorEnd = bits.getBytePosition() + length;
                switch (tag) {
                    case 2:
                        int type = bits.readBits(16);
                        bits.skipBits(8);
                        // Only a type value of 3 yields a URL base; any other value leaves the
                        // rest of the descriptor to the jump below.
                        if (type == 3) {
                            while (bits.getBytePosition() < descriptorEnd) {
                                int baseLength = bits.readBits(8);
                                byte[] baseBytes = new byte[baseLength];
                                bits.readBytes(baseBytes, 0, baseLength);
                                // With several bases in one descriptor, or several tag-2
                                // descriptors, the last base read wins; each base's
                                // length-prefixed extension strings are skipped.
                                urlBase = new String(baseBytes, Charsets.US_ASCII);
                                int extensionCount = bits.readBits(8);
                                for (int j = 0; j < extensionCount; j++)
                                    bits.skipBytes(bits.readBits(8));
                            }
                        }
                        break;
                    case 21:
                        byte[] extensionBytes = new byte[length];
                        bits.readBytes(extensionBytes, 0, length);
                        urlExtension = new String(extensionBytes, Charsets.US_ASCII);
                }
                // Jumping to the declared end keeps unknown tags and partly read descriptors from
                // shifting the next read.
                bits.setPosition(descriptorEnd * 8);
            }
            bits.setPosition(applicationEnd * 8);
            if (urlExtension != null && urlBase != null) entries.add(new AitEntry(controlCode, urlBase + urlExtension));
        }
        return entries.isEmpty() ? null : new Metadata(entries);
    }


}
