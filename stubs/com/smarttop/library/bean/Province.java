/* Stand-in for smarttop AddressSelector's Province bean (jitpack-only, not on Maven Central). */
package com.smarttop.library.bean;

public class Province {
    public int id;
    public String name;
    public String code;
}
