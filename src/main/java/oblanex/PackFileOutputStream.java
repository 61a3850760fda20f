/*
 * Works as a streaming parser that may be handed entry headers and payloads split at any byte
 * boundary. Each write call loops over its input. When no entry is in progress, it parses a header
 * with EntryReader. Otherwise it routes payload bytes to a file, to the metadata writer, or
 * nowhere, by entry type. The fields remaining, written, entry and output carry progress between
 * calls.
 */
package oblanex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Parses a stream of pack entries: regular file entries are written to files under the given
 * directory, everything else is handed to the {@link PackMetadataWriter}.
 */
public final class PackFileOutputStream extends OutputStream {
  /**
   * Payload bytes of the current non-inline entry still to come; zero together with written means
   * a new header is expected.
   */
  public long remaining;
  public final File directory;
  public final EntryReader buffer = new EntryReader();
  public FileOutputStream output;
  public PackEntry entry;
  /**
   * Offset for inline entries; it becomes nonzero once an inline entry is read.
   */
  public long written;
  public final PackMetadataWriter writer;

  public PackFileOutputStream(File directory, PackMetadataWriter writer) {
    this.directory = directory;
    this.writer = writer;
  }

  private static boolean isInsideDirectory(File base, File file) throws IOException {
    String basePath = base.getCanonicalPath();
    // The trailing separator stops a sibling prefix from passing. For example, base /a/b must not
    // accept /a/bc/x, which starts with "/a/b" but not with "/a/b/".
    if (!basePath.endsWith(File.separator)) {
      basePath = basePath + File.separator;
    }
    // Canonical paths resolve "..", so an entry named "../x" lands outside the base and fails.
    return file.getCanonicalPath().startsWith(basePath);
  }

  @Override
  public void write(int i) throws IOException {
    write(new byte[] { (byte) i }, 0, 1);
  }

  @Override
  public void write(byte[] bytes) throws IOException {
    write(bytes, 0, bytes.length);
  }

  @Override
  public void write(byte[] bytes, int offset, int count) throws IOException {
    while (count > 0) {
      // Nothing of the current entry is left: read the next entry header first.
      if (this.remaining == 0L && this.written == 0L) {
        // Returns how many header bytes it took from the input, or -1, which ends this call
        // without handling the rest.
        int consumed = this.buffer.fill(offset, bytes, count);
        if (consumed == -1) {
          return;
        }
        offset += consumed;
        count -= consumed;
        boolean createDir = true;
        this.entry = this.buffer.nextEntry();
        // Inline entries give their whole data to the writer at once; later bytes go to writeChunk
        // at the running offset written.
        if (this.entry.inline) {
          this.remaining = 0L;
          byte[] entryData = this.entry.data;
          this.writer.writeEntry(entryData.length, entryData);
          this.written = this.entry.data.length;
        } else {
          if (this.entry.kind != 0) {
            createDir = false;
          }
          // Only kind 0 entries are real files or directories; other kinds are passed through as
          // metadata.
          if (createDir) {
            String entryName = this.entry.name;
            // A name ending in "/" is a directory; only its header is written and no payload bytes
            // are taken below.
            if (entryName == null ? false : entryName.endsWith("/")) {
              byte[] entryData2 = this.entry.data;
              this.writer.writeEntry(entryData2.length, entryData2);
              this.remaining = this.entry.size;
            } else {
              PackMetadataWriter packExtractor = this.writer;
              byte[] entryData3 = this.entry.data;
              packExtractor.writeFileHeader(entryData3);
              String entryName2 = this.entry.name;
              File directory = this.directory;
              File file = new File(directory, entryName2);
              // Checked before mkdirs and opening the stream, so nothing is created for an
              // escaping entry.
              if (!isInsideDirectory(directory, file)) {
                throw new IOException("Entry is outside the target directory: " + entryName2);
              }
              file.getParentFile().mkdirs();
              this.remaining = this.entry.size;
              this.output = new FileOutputStream(file);
            }
          } else {
            byte[] entryData4 = this.entry.data;
            this.writer.writeEntry(entryData4.length, entryData4);
            this.remaining = this.entry.size;
          }
        }
      }
      String entryName3 = this.entry.name;
      if (!(entryName3 == null ? false : entryName3.endsWith("/"))) {
        PackEntry packEntry = this.entry;
        int min;
        if (packEntry.inline) {
          PackMetadataWriter packExtractor2 = this.writer;
          long writtenSoFar = this.written;
          packExtractor2.writeChunk(writtenSoFar, bytes, offset, count);
          min = count;
          this.written = writtenSoFar + count;
        } else {
          boolean write = true;
          if (packEntry.kind != 0) {
            write = false;
          }
          if (write) {
            // The cast is safe because the minimum never exceeds count, which is an int. It also
            // stops a write from running into the next entry's header.
            min = (int) Math.min(count, this.remaining);
            this.output.write(bytes, offset, min);
            long remainingAfter = this.remaining - min;
            this.remaining = remainingAfter;
            // The file is closed once its last payload byte is written, and the zero remaining
            // lets the next loop read a header.
            if (remainingAfter == 0) {
              this.output.close();
            }
          } else {
            min = (int) Math.min(count, this.remaining);
            PackMetadataWriter packExtractor3 = this.writer;
            PackEntry packEntry2 = this.entry;
            // Places the payload after the header in the writer's stream. For example, with a
            // 512-byte header, size 1000 and remaining 700, position 812 follows the 300 bytes
            // already sent.
            long position = (packEntry2.data.length + packEntry2.size) - this.remaining;
            packExtractor3.writeChunk(position, bytes, offset, min);
            this.remaining -= min;
          }
        }
        count -= min;
        offset += min;
      }
    }
  }
}
