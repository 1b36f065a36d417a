// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.external;

/** Stand-in for the EJS runtime's external application: none is linked to this model. */
public interface ExternalApp {
}
