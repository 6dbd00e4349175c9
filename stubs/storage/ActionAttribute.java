// Stands in for a key-value attribute of the embedded GDT Action SDK's action database.
package storage;

public final class ActionAttribute {
    public String key;
    public String value;
}
