/*
 * Prints timestamped, ANSI-colored diagnostic lines to standard output, tagged with the name given
 * at construction; both diagnose overloads route through assistedPrint.
 */
package com.alviren.recart.util;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class Diagnosor {
    private DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm:ss");

    String diagnosorName;
    public Diagnosor(String name){
        diagnosorName = name;
    }

    public void assistedPrint(String insert){
        System.out.println("\033[0;34m[" + LocalTime.now().format(formatter) + "] \033[0;35m[main/DIAGNOSE] \033[0;36m(" + diagnosorName + ") \033[0;37m " + insert);
    }

    /**
     * String.valueOf turns any object into text, so a null value prints as "null".
     */
    public void diagnose(Object value) {
        assistedPrint(String.valueOf(value));
    }

    public void diagnose(String message) {
        assistedPrint(message);
    }
}
