package c.c.b.b.w;

/**
 * Stand-in for Material's CornerTreatment (minified c.c.b.b.w.d): a corner; the stand-in draws
 * every corner rounded.
 */
public class d {
}
