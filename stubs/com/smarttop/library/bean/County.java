/* Stand-in for smarttop AddressSelector's County bean (jitpack-only, not on Maven Central). */
package com.smarttop.library.bean;

public class County {
    public int id;
    public String name;
    public String code;
}
