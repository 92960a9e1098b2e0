/*
 * Turns a server JSON reply into ExampleItem rows and derives the cache key for a word's examples.
 * cacheKey hashes the word's title, id and type with HashAlgorithm.SHA256's algorithm and prefixes
 * the upper-case hex digest with "examples:". Word.Binder looks up cache entries under the same
 * key. parseExamples reads the reason list first, then builds examples that point into that list
 * by position.
 */
package app.dictionary.api;

import app.core.HashAlgorithm;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.torvavan.libs.linearview.Item;

public final class ExampleJsonParser {
    public static final ExampleJsonParser INSTANCE = new ExampleJsonParser();

    public final String cacheKey(Word word) {
        try {
            StringBuilder key = new StringBuilder("examples:");
            // Fields are joined with colons before hashing: title "affect", id 5 and type "verb"
            // give "affect:5:verb".
            String input = word.title + ":" + word.id + ":" + word.type;
            MessageDigest digest = MessageDigest.getInstance(HashAlgorithm.SHA256.algorithm);
            byte[] bytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            // Upper-case hex encoding of the digest
            StringBuilder result = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking after the shift removes the sign extension of negative bytes. For byte
                // 0xA7 (-89), -89 >> 4 is -6 and -6 & 0xf is 10, giving 'A'; -89 & 0xf is 7,
                // giving '7', so the pair is "A7".
                result.append("0123456789ABCDEF".charAt(b >> 4 & 0xf));
                result.append("0123456789ABCDEF".charAt(b & 0xf));
            }
            return key.append(result.toString()).toString();
        } catch (Throwable thrown) {
            // Checked exceptions from getInstance are rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public final List<Item> parseExamples(JSONObject json) {
        List<Item> examples = new ArrayList<>();
        // A missing "e" reads as 0; any other value yields an empty list, and so does a missing
        // "d" object.
        int errorCode = json.optInt("e");
        if (errorCode == 0) {
            JSONObject data = json.optJSONObject("d");
            if (data != null) {
                JSONArray reasonJsonArray = data.optJSONArray("r");
                List<Reason> reasons = new ArrayList<>();
                if (reasonJsonArray != null) {
                    int length = reasonJsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject reasonJson = reasonJsonArray.optJSONObject(i);
                        String text = reasonJson.optString("r", "");
                        String links = reasonJson.optString("l", "");
                        reasons.add(new Reason(text, links));
                    }
                }
                JSONArray examplesJsonArray = data.optJSONArray("e");
                if (examplesJsonArray != null) {
                    int length = examplesJsonArray.length();
                    int index = 0;
                    for (int i = 0; i < length; i++) {
                        JSONObject exampleJson = examplesJsonArray.optJSONObject(i);
                        String bad = exampleJson.optString("b", "");
                        String dubious = exampleJson.optString("d", "");
                        String good = exampleJson.optString("g", "");
                        // For example, "r" values 0, absent and 2 give two items with indexes 0
                        // and 1. A value past the end of the reason list makes reasons.get throw
                        // IndexOutOfBoundsException.
                        int reasonIndex = exampleJson.optInt("r", -1);
                        // Examples without a reason are skipped and do not advance the index
                        if (reasonIndex >= 0) {
                            Reason reason = reasons.get(reasonIndex);
                            examples.add(new ExampleItem(index, bad, good, dubious, reason));
                            index++;
                        }
                    }
                }
            }
        }
        return examples;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
