/* Stand-in for smarttop AddressSelector's City bean (jitpack-only, not on Maven Central). */
package com.smarttop.library.bean;

public class City {
    public int id;
    public String name;
    public String code;
}
