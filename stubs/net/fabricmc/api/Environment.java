// Stand-in for Fabric Loader's Environment annotation, which is served by no registry reached here.
package net.fabricmc.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class as meant for one side only. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Environment {
    /**
     * This annotation fits only types here; Fabric Loader's also fits methods, fields and
     * constructors.
     */
    EnvType value();
}
