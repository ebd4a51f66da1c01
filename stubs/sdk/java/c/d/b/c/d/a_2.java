// Stand-in for the Google account picker options, under the name the code uses: c holds the
// account types, d says always prompt; the other fields are unused.
package c.d.b.c.d;

import java.util.ArrayList;

public class a_2 {
    public Object a;
    public Object b;
    public ArrayList<String> c;
    public boolean d;
    public Object e;
    public Object f;
}
