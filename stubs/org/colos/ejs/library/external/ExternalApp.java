// Stands in for the simulation runtime, which is not available: an external application.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
