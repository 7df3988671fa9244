package com.bytedance.eai.exercise;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.edu.campai.model.nano.Chunk;
import com.bytedance.edu.campai.model.nano.Exercise;
import com.bytedance.edu.campai.model.nano.ExerciseMeta;
import com.bytedance.edu.campai.model.nano.ExerciseOption;
import com.bytedance.edu.campai.model.nano.ExerciseStem;
import com.bytedance.edu.campai.model.nano.Option;
import com.bytedance.edu.campai.model.nano.RichText;

/** Exercises as the server sends them, built for the grading tests. */
public final class Exercises {
    private Exercises() {
    }

    /** Hands the application to ApplicationHolder (the widgets read it), then an exercise: its meta, its English stem and an empty option set. */
    public static Exercise exercise(ExerciseMeta meta, Chunk... stem) {
        LoginSteps.holdApplication();
        Exercise exercise = new Exercise();
        exercise.exerciseMeta = meta;
        exercise.exerciseStem = new ExerciseStem();
        exercise.exerciseStem.enQuestionStem = stem;
        exercise.exerciseOption = new ExerciseOption();
        return exercise;
    }

    public static Chunk text(String s) {
        Chunk c = new Chunk();
        c.text = new RichText().setText(s);
        return c;
    }

    public static Chunk blank() {
        Chunk c = text("");
        c.setIsBlank(true);
        return c;
    }

    public static Option option(long id, String text) {
        Option o = new Option().setOptionId(id);
        o.textOption = new RichText[]{new RichText().setText(text)};
        return o;
    }
}
