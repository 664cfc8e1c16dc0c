package escape;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;

import translate.AggregateTranslator;
import translate.CsvTranslators;
import translate.EntityArrays;
import translate.JavaUnicodeEscaper;
import translate.LookupTranslator;
import translate.NumericEntityEscaper;
import translate.NumericEntityUnescaper;
import translate.OctalUnescaper;
import translate.Translator;
import translate.UnicodeUnescaper;
import translate.UnicodeUnpairedSurrogateRemover;

public final class Escapers {
    public static final AggregateTranslator htmlEscaper;

    static {
        // Only htmlEscaper is kept; the other translators are built and discarded.
        HashMap<CharSequence, CharSequence> quoteEscapes = new HashMap<>();
        quoteEscapes.put("\"", "\\\"");
        quoteEscapes.put("\\", "\\\\");
        new AggregateTranslator(new LookupTranslator(Collections.unmodifiableMap(quoteEscapes)),
                new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE), new JavaUnicodeEscaper(127));

        HashMap<CharSequence, CharSequence> singleQuoteEscapes = new HashMap<>();
        singleQuoteEscapes.put("'", "\\'");
        singleQuoteEscapes.put("\"", "\\\"");
        singleQuoteEscapes.put("\\", "\\\\");
        singleQuoteEscapes.put("/", "\\/");
        new AggregateTranslator(new LookupTranslator(Collections.unmodifiableMap(singleQuoteEscapes)),
                new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE), new JavaUnicodeEscaper(127));

        HashMap<CharSequence, CharSequence> slashEscapes = new HashMap<>();
        slashEscapes.put("\"", "\\\"");
        slashEscapes.put("\\", "\\\\");
        slashEscapes.put("/", "\\/");
        new AggregateTranslator(new LookupTranslator(Collections.unmodifiableMap(slashEscapes)),
                new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_ESCAPE), new JavaUnicodeEscaper(126));

        HashMap<CharSequence, CharSequence> controlCharRemovals = new HashMap<>();
        controlCharRemovals.put("\0", "");
        controlCharRemovals.put("\u0001", "");
        controlCharRemovals.put("\u0002", "");
        controlCharRemovals.put("\u0003", "");
        controlCharRemovals.put("\u0004", "");
        controlCharRemovals.put("\u0005", "");
        controlCharRemovals.put("\u0006", "");
        controlCharRemovals.put("\u0007", "");
        controlCharRemovals.put("\b", "");
        controlCharRemovals.put("\u000b", "");
        controlCharRemovals.put("\f", "");
        controlCharRemovals.put("\u000e", "");
        controlCharRemovals.put("\u000f", "");
        controlCharRemovals.put("\u0010", "");
        controlCharRemovals.put("\u0011", "");
        controlCharRemovals.put("\u0012", "");
        controlCharRemovals.put("\u0013", "");
        controlCharRemovals.put("\u0014", "");
        controlCharRemovals.put("\u0015", "");
        controlCharRemovals.put("\u0016", "");
        controlCharRemovals.put("\u0017", "");
        controlCharRemovals.put("\u0018", "");
        controlCharRemovals.put("\u0019", "");
        controlCharRemovals.put("\u001a", "");
        controlCharRemovals.put("\u001b", "");
        controlCharRemovals.put("\u001c", "");
        controlCharRemovals.put("\u001d", "");
        controlCharRemovals.put("\u001e", "");
        controlCharRemovals.put("\u001f", "");
        controlCharRemovals.put("\ufffe", "");
        controlCharRemovals.put("\uffff", "");
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_ESCAPE),
                new LookupTranslator(EntityArrays.APOS_ESCAPE),
                new LookupTranslator(Collections.unmodifiableMap(controlCharRemovals)),
                new NumericEntityEscaper(127, 132), new NumericEntityEscaper(134, 159),
                new UnicodeUnpairedSurrogateRemover());

        HashMap<CharSequence, CharSequence> restrictedCharEscapes = new HashMap<>();
        restrictedCharEscapes.put("\0", "");
        restrictedCharEscapes.put("\u000b", "&#11;");
        restrictedCharEscapes.put("\f", "&#12;");
        restrictedCharEscapes.put("\ufffe", "");
        restrictedCharEscapes.put("\uffff", "");
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_ESCAPE),
                new LookupTranslator(EntityArrays.APOS_ESCAPE),
                new LookupTranslator(Collections.unmodifiableMap(restrictedCharEscapes)),
                new NumericEntityEscaper(1, 8), new NumericEntityEscaper(14, 31),
                new NumericEntityEscaper(127, 132), new NumericEntityEscaper(134, 159),
                new UnicodeUnpairedSurrogateRemover());

        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_ESCAPE),
                new LookupTranslator(EntityArrays.ISO8859_1_ESCAPE));
        htmlEscaper = new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_ESCAPE),
                new LookupTranslator(EntityArrays.ISO8859_1_ESCAPE),
                new LookupTranslator(EntityArrays.HTML40_EXTENDED_ESCAPE));
        new CsvTranslators.CsvEscaper();

        HashMap<CharSequence, CharSequence> shellCharEscapes = new HashMap<>();
        shellCharEscapes.put("|", "\\|");
        shellCharEscapes.put("&", "\\&");
        shellCharEscapes.put(";", "\\;");
        shellCharEscapes.put("<", "\\<");
        shellCharEscapes.put(">", "\\>");
        shellCharEscapes.put("(", "\\(");
        shellCharEscapes.put(")", "\\)");
        shellCharEscapes.put("$", "\\$");
        shellCharEscapes.put("`", "\\`");
        shellCharEscapes.put("\\", "\\\\");
        shellCharEscapes.put("\"", "\\\"");
        shellCharEscapes.put("'", "\\'");
        shellCharEscapes.put(" ", "\\ ");
        shellCharEscapes.put("\t", "\\\t");
        shellCharEscapes.put("\r\n", "");
        shellCharEscapes.put("\n", "");
        shellCharEscapes.put("*", "\\*");
        shellCharEscapes.put("?", "\\?");
        shellCharEscapes.put("[", "\\[");
        shellCharEscapes.put("#", "\\#");
        shellCharEscapes.put("~", "\\~");
        shellCharEscapes.put("=", "\\=");
        shellCharEscapes.put("%", "\\%");
        new LookupTranslator(Collections.unmodifiableMap(shellCharEscapes));

        HashMap<CharSequence, CharSequence> backslashUnescapes = new HashMap<>();
        backslashUnescapes.put("\\\\", "\\");
        backslashUnescapes.put("\\\"", "\"");
        backslashUnescapes.put("\\'", "'");
        backslashUnescapes.put("\\", "");
        new AggregateTranslator(new OctalUnescaper(), new UnicodeUnescaper(),
                new LookupTranslator(EntityArrays.JAVA_CTRL_CHARS_UNESCAPE),
                new LookupTranslator(Collections.unmodifiableMap(backslashUnescapes)));

        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_UNESCAPE),
                new LookupTranslator(EntityArrays.ISO8859_1_UNESCAPE), new NumericEntityUnescaper());
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_UNESCAPE),
                new LookupTranslator(EntityArrays.ISO8859_1_UNESCAPE),
                new LookupTranslator(EntityArrays.HTML40_EXTENDED_UNESCAPE), new NumericEntityUnescaper());
        new AggregateTranslator(new LookupTranslator(EntityArrays.BASIC_UNESCAPE),
                new LookupTranslator(EntityArrays.APOS_UNESCAPE), new NumericEntityUnescaper());
        new CsvTranslators.CsvUnescaper();
        new XsiUnescaper();
    }

    public static final String escape(String value) {
        Translator translator = htmlEscaper;
        if (value == null) {
            return null;
        }
        try {
            StringWriter writer = new StringWriter(value.length() * 2);
            translator.translateAll(value, writer);
            return writer.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static final class XsiUnescaper extends Translator {
        @Override
        public final int translate(CharSequence input, int index, StringWriter writer) throws IOException {
            if (index != 0)
                throw new IllegalStateException("XsiUnescaper should never reach the [1] index");

            String str = input.toString();
            int loc = 0;
            int last = 0;
            while (true) {
                loc = str.indexOf('\\', loc);
                if (loc == -1) break;

                if (loc > last) {
                    writer.write(str.substring(last, loc));
                }

                last = loc + 1;
                loc += 2;
            }
            if (last < str.length()) {
                writer.write(str.substring(last));
            }
            return Character.codePointCount(input, 0, input.length());
        }
    }
}
