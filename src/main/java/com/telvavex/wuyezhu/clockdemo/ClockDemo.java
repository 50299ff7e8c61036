/*
 * Groups five kinds of small, independent behaviour, each repeated in identically written copies:
 * static greeting printers, clock checks that compare successive System.currentTimeMillis
 * readings, counting loops with no visible effect, factories for new Date objects, and methods
 * that wrap a checked exception in an unchecked one. The class declares no fields, so the methods
 * share no state and can be called in any order. Only the printHello methods are static; the rest
 * need an instance from the default constructor.
 */
package com.telvavex.wuyezhu.clockdemo;

import java.util.Date;

public class ClockDemo {

    /**
     * The array argument is never read, so a null or empty array still prints Hello and a line
     * separator; the main-like signature does not make this an entry point, since the method is
     * not named main.
     */
    public static void printHelloOne(String arg[]) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String arg[]) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String arg[]) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String arg[]) {
        System.out.println("Hello");
    }

    /**
     * Stores one starting reading, then takes a fresh reading for each comparison, so the branch
     * chosen depends on two later readings rather than one.
     */
    public void checkTimeOne() {
        long aStart = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, which can be set backwards, so this
        // branch is reachable even though it is not normally taken.
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            // Reached only when the second reading is not below aStart and the third equals it.
            // Example: aStart 1000, second read 1000, third read 1001 skips this branch and prints
            // the forward message, because the equality test uses its own reading.
            System.out.println("Time stood still!");
        } else {
            // Taken whenever the third reading differs from aStart, including a value below aStart
            // if the clock moved back between the second and third reads.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTwo() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 10 and discards it; nothing is returned or stored, so callers observe
     * only the time spent.
     */
    public void idleLoopOne() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Each call builds its own mutable Date holding the current time in milliseconds, so a caller
     * that changes the returned object does not affect other callers.
     */
    public Date getCurrentDateOne() {
        return new Date();
    }

    /**
     * There is no path that returns normally; every call ends in the exception below.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping in a RuntimeException lets the method omit a throws clause; callers recover
            // the original Exception through getCause, and the wrapper's message is the cause's
            // toString, java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Follows the same reading and branch rules as checkTimeOne, as do the later checkTime copies.
     */
    public void checkTimeThree() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateTwo() {
        return new Date();
    }

    public void checkTimeFour() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * After the loop i is exactly 10, and that value never leaves the method.
     */
    public void idleLoopTwo() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoopThree() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public Date getCurrentDateThree() {
        return new Date();
    }

    public void checkTimeFive() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void idleLoopFour() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Each call creates a new Exception and wrapper, so the stack trace points at whichever copy
     * of the method threw it.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateFour() {
        return new Date();
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateFive() {
        return new Date();
    }

    /**
     * Two quick calls can return Dates with equal getTime values at millisecond resolution, yet
     * they are distinct objects, so == compares false.
     */
    public Date getCurrentDateSix() {
        return new Date();
    }

    public Date getCurrentDateSeven() {
        return new Date();
    }

    public Date getCurrentDateEight() {
        return new Date();
    }

    public void checkTimeSix() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateNine() {
        return new Date();
    }

    public void checkTimeSeven() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateTen() {
        return new Date();
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateEleven() {
        return new Date();
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeEight() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The count is fixed at ten; no argument or field changes it.
     */
    public void idleLoopFive() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public Date getCurrentDateTwelve() {
        return new Date();
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeNine() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateThirteen() {
        return new Date();
    }

    public void checkTimeTen() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeEleven() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateFourteen() {
        return new Date();
    }

    public void idleLoopSix() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * A caller that needs the checked Exception must catch RuntimeException and unwrap getCause.
     */
    public void throwFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeTwelve() {
        long aStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < aStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == aStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateFifteen() {
        return new Date();
    }

    /**
     * The while condition is evaluated eleven times; the last check, with i equal to 10, ends the
     * loop.
     */
    public void idleLoopSeven() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

}
