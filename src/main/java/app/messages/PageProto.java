/*
 * Loads a descriptor registry at class load through an assigner callback, then takes its first
 * descriptor to build an accessor table for Page and PerPage; the second block depends on the
 * first having stored the registry.
 */
package app.messages;

import Q1.D_2;
import Q1.v_2;

public abstract class PageProto {
  private static Q1.o_2.h_2 registry;

  private static final Q1.o_2.b_2 descriptor;

  private static final D_2.f_2 fieldAccessorTable;

  public static Q1.o_2.h_2 getRegistry() {
    return registry;
  }

  static {
    Q1.o_2.h_2.a_2 assigner = new Q1.o_2.h_2.a_2() {
      @Override
      public v_2 a(Q1.o_2.h_2 registry) {
        PageProto.registry = registry;
        return null;
      }
    };

    Q1.o_2.h_2.w(new String[] {
          "",
        },
        new Q1.o_2.h_2[] {  },
        assigner);
  }

  static {
    descriptor = (Q1.o_2.b_2) getRegistry().r().get(0);
    fieldAccessorTable = new D_2.f_2(
        descriptor,
        new String[] { "Page", "PerPage", });
  }
}
