package app.core;

/*=app.core.Counters=*/
public final class Counters {

    /*=app.core.Counters.counter=*/
    public static int counter;
}
