/* Stand-in for smarttop AddressSelector's Street bean (jitpack-only, not on Maven Central). */
package com.smarttop.library.bean;

public class Street {
    public int id;
    public String name;
    public String code;
}
