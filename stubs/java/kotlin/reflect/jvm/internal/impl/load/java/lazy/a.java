// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.lazy;

/**
 * The shrunk components of lazy Java resolution, copied field by field when a context is
 * re-rooted; q is its annotation type qualifier resolver.
 */
public class a {
    public Object a, b, c, d_3, e_3, f, h, i, j_3, k, l, m, n, o, p, r, s, t, u, v, w;
    public Qualifiers q = new Qualifiers();

    public a() {
    }

    public a(Object a, Object b, Object c, Object d_3, Object e_3, Object f, Object h, Object i,
             Object j_3, Object k, Object l, Object m, Object n, Object o, Object p, Qualifiers q,
             Object r, Object s, Object t, Object u, Object v, Object w) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d_3 = d_3;
        this.e_3 = e_3;
        this.f = f;
        this.h = h;
        this.i = i;
        this.j_3 = j_3;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }

    /** Resolves default type qualifiers; b(defaults, annotations) applies annotations to them. */
    public static class Qualifiers {
        public Object b(Object defaults, Object annotations) {
            return defaults;
        }
    }
}
