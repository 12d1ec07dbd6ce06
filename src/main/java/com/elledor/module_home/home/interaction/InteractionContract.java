/*
 * Declares an empty public interface with no methods or constants.
 */
package com.elledor.module_home.home.interaction;

public interface InteractionContract {
}
