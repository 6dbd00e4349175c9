/*
 * Declares an empty public class with no fields or methods.
 */
package composition;

public class Composition {
}
