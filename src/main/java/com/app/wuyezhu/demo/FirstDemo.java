/*
 * Groups of near-identical demo methods: static printers of a fixed greeting, methods that compare
 * the wall clock against itself and print one of three messages, empty counting loops, methods
 * that always throw a wrapped exception, and factories of fresh Date objects. The class has no
 * fields, so its methods share no state and need no call order. No method calls another, so any
 * copy can be changed or removed without touching the rest.
 */
package com.app.wuyezhu.demo;

import java.util.Date;

/**
 * With no fields, every instance method gives the same behaviour on any instance; creating one is
 * only needed to reach the non-static methods.
 */
public class FirstDemo {
    /**
     * Does nothing beyond the implicit Object constructor, so construction cannot fail or have
     * side effects.
     */
    public FirstDemo() {
    }

    /**
     * Prints "Hello" followed by the platform line separator to standard output. The args array is
     * never read, so null, an empty array or any contents all give the same output. It takes a
     * String[] like an entry point, but its name is not main, so the JVM will not start a program
     * here.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * sayHello2 through sayHello11 repeat sayHello1 line for line, so a change to the greeting
     * must be made in each copy.
     */
    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello11(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of three lines per call, chosen by comparing a saved clock reading with
     * later ones. Example: time = 1000; if the next read gives 1000 it is not less, and if the
     * read after that also gives 1000 the method prints "Time stood still!"; if that last read
     * gives 1001 it prints the "moving forward" line.
     */
    public void reportTime1() {
        // The baseline; neither test below reuses a shared second reading, because each test calls
        // the clock again.
        long time = System.currentTimeMillis();
        // Can be true only if the wall clock stepped back between the two reads, for example after
        // a system time change, since currentTimeMillis is not a monotonic clock.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * reportTime2 through reportTime10 are line-for-line copies of reportTime1 and choose their
     * message the same way.
     */
    public void reportTime2() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void reportTime3() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void reportTime4() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void reportTime5() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void reportTime6() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void reportTime7() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void reportTime8() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void reportTime9() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void reportTime10() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * Counts i from 0 to 9 with an empty body; it changes no field and prints nothing, so its only
     * effect is the time spent, and the JIT compiler may remove the loop entirely.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    /**
     * spinLoop2 through spinLoop12 are copies of spinLoop1 with the same fixed bound of ten
     * iterations.
     */
    public void spinLoop2() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    public void spinLoop3() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    public void spinLoop4() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    public void spinLoop5() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    public void spinLoop6() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    public void spinLoop7() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    public void spinLoop8() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    public void spinLoop9() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    public void spinLoop10() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    public void spinLoop11() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    public void spinLoop12() {
        for (int i = 0; i < 10; ++i) {
        }

    }

    /**
     * Never returns normally: every call throws a RuntimeException whose getCause() is an
     * Exception with message "Failed". Because RuntimeException(Throwable) takes cause.toString()
     * as its own message, getMessage() on the thrown object gives "java.lang.Exception: Failed".
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrowing as an unchecked exception is what lets the method omit a throws clause;
            // the catch always runs, since the try body always throws an Exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * throwWrapped2 through throwWrapped10 repeat throwWrapped1 and throw the same wrapped pair on
     * every call.
     */
    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date holding the milliseconds at the moment of construction; each call makes a
     * separate mutable object, so setTime on one returned value does not affect any other.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * currentDate2 through currentDate7 are copies of currentDate1.
     */
    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * Two calls within the same millisecond return Dates where equals is true but == is false,
     * because each is a distinct object.
     */
    public Date currentDate7() {
        return new Date();
    }
}
