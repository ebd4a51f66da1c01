/*
 * Joins strings with a comma between them, with no spaces and no trailing comma.
 */
package common.format.json.list.util;

import java.util.List;

public final class StringLists {

    /**
     * Joins the strings with ","; an empty list gives "".
     */
    public static String join(List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) sb.append(',');
            // A null element is appended as "null"; ["a", "b"] gives "a,b".
            sb.append(values.get(i));
        }
        return sb.toString();
    }
}
