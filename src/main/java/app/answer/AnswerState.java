package app.answer;

/**
 * 描述:当前答题状态.
 */
public enum AnswerState {
    //普通状态
    NORMAL,
    //思考中
    THINKING,
    //开始答题了
    ANSWERING,
    //答题完成
    ANSWER_COMPLETED,
    //答题异常
    ANSWER_ERROR,
    //用户停止回答
    USER_STOP_ANSWER
}
