// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.utils;

/** Stand-in for the EJS runtime's video tool: no video is recorded here. */
public class VideoUtilClass {
}
