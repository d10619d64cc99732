package of;

import cf.m_2;

public interface b_2 {

    boolean a();

    int b();

    boolean c();

    m_2 d();

    m_2 e();

    enum a_2 {
        PLAIN,
        LAYERED
    }

    enum b_3 {
        /**
         * PLAIN exists in both enums as distinct, never-equal constants.
         */
        PLAIN,
        TUNNELLED
    }
}
