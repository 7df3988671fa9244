// Stand-in for the xs mini-game SDK: a network request the SDK asks the host to make.
package com.tt.xs.option.net;

public class ExerciseState {
}
