package com.elledor.module_home.home.interaction;

/**
 * Declares an empty public class with no fields or methods.
 */
public class InteractionModel {
}
