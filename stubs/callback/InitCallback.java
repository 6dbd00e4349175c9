// Stands in for the TAID SDK's init callback that the embedded GDT Action SDK passes.
package callback;

public final class InitCallback {
}
